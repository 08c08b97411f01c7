/*
 * Receives the list of comments once they have been loaded.
 */
package cn.bratania.dentist.patient.view;

import cn.bratania.dentist.patient.bean.Comment;

import java.util.List;

public interface CommentCallback {
	void onCommentsLoaded(List<Comment> comments);
}
