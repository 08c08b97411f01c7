/*
 * Turns numeric server status codes into user-facing Chinese messages; the code constants are
 * private, so getErrorInfo is the only entry point.
 */
package cn.bratania.dentist.patient.network.base;

public class ErrorCode {

	/**
	 * Values must stay distinct, since two equal constants used as case labels would not compile.
	 */
	private static final int ERROR_ADDRESS_INVALID = 1001;
	private static final int ERROR_BOOK_CANCEL_INVALID = 209;
	private static final int ERROR_BOOK_CLINIC_NOT_EXIST = 201;
	private static final int ERROR_BOOK_DENTIST_NOT_EXIST = 203;
	private static final int ERROR_BOOK_NOT_EXIST = 207;
	private static final int ERROR_BOOK_PATIENT_NAME_INVALID = 205;
	private static final int ERROR_BOOK_PATIENT_NOT_EXIST = 206;
	private static final int ERROR_BOOK_PATIENT_TEL_INVALID = 204;
	private static final int ERROR_BUSINESS_CARD_EXIST = 1003;
	private static final int ERROR_CLINIC_NOT_EXIST = 500;
	private static final int ERROR_DENTIST_NOT_EXIST = 400;
	private static final int ERROR_DENTIST_RELATION_TAG_NAME_DUPLICATE = 1100;
	private static final int ERROR_RECEIVER_INVALID = 1000;
	private static final int ERROR_RELATION_ALREADY_IN = 306;
	private static final int ERROR_RELATION_DENTISTID_NOT_EXIST = 305;
	private static final int ERROR_RELATION_NICK_NAME_INVALID = 302;
	private static final int ERROR_RELATION_NOT_EXIST = 300;
	private static final int ERROR_RELATION_PATIENT_TEL_INVALID = 301;
	private static final int ERROR_SCHEDULE_ALREADY_OPEN = 109;
	private static final int ERROR_SCHEDULE_CLINIC_NOT_EXIST = 105;
	private static final int ERROR_SCHEDULE_DATE_PARAM_INVALID = 102;
	private static final int ERROR_SCHEDULE_DENTIST_NOT_EXIST = 107;
	private static final int ERROR_SCHEDULE_NOT_EXIST = 108;
	private static final int ERROR_SCHEDULE_OFFSET_PARAM_INVALID = 103;
	private static final int ERROR_TELEPHONE_INVALID = 1002;
	private static final int ERROR_WORKCLINIC_ALREADY_IN = 605;
	private static final int ERROR_WORKCLINIC_NOT_EXIST = 600;

	/**
	 * Starts from the generic failure text and overwrites it when the status matches a known code,
	 * so any other status, such as 200 or 999, gets that default. For example, 204 gives the
	 * invalid phone message and 206 the patient-not-found one.
	 */
	public static String getErrorInfo(int status) {
		String errorInfo = "操作失败！";
		// Cases follow topics rather than numeric order; by constant name the codes cluster in
		// hundreds: 10x schedule, 20x booking, 30x relation, 400 dentist, 500 clinic, 60x work
		// clinic, 100x card delivery and 1100 tags.
		switch (status) {
			case ERROR_BOOK_PATIENT_TEL_INVALID:
				errorInfo = "手机号不正确，请检查!";
				break;
			case ERROR_BOOK_PATIENT_NAME_INVALID:
				errorInfo = "患者名称不能为空，请检查!";
				break;
			case ERROR_BOOK_PATIENT_NOT_EXIST:
				errorInfo = "患者不存在，请关闭重试!";
				break;
			case ERROR_SCHEDULE_DATE_PARAM_INVALID:
				errorInfo = "时间格式有误，请检查";
				break;
			case ERROR_SCHEDULE_OFFSET_PARAM_INVALID:
				errorInfo = "时间颗粒度有误，请检查";
				break;
			case ERROR_SCHEDULE_CLINIC_NOT_EXIST:
				errorInfo = "诊所不存在,请刷新重试!";
				break;
			case ERROR_SCHEDULE_DENTIST_NOT_EXIST:
				errorInfo = "该医生不存在，请您退出重试!";
				break;
			case ERROR_SCHEDULE_ALREADY_OPEN:
				errorInfo = "库存已打开！";
				break;
			case ERROR_SCHEDULE_NOT_EXIST:
				errorInfo = "库存不存在,请重试!";
				break;
			// Shares its text with 105, so the message alone cannot tell a booking lookup from a
			// schedule lookup.
			case ERROR_BOOK_CLINIC_NOT_EXIST:
				errorInfo = "诊所不存在,请刷新重试!";
				break;
			case ERROR_BOOK_DENTIST_NOT_EXIST:
				errorInfo = "该医生不存在，请退出重试!";
				break;
			case ERROR_BOOK_NOT_EXIST:
				errorInfo = "该预约不存在，请刷新重试!";
				break;
			case ERROR_RELATION_NOT_EXIST:
				errorInfo = "该患者已与您解除关系!";
				break;
			// 预约取消状态不符合
			case ERROR_BOOK_CANCEL_INVALID:
				errorInfo = "取消失败!";
				break;
			case ERROR_BUSINESS_CARD_EXIST:
				errorInfo = "名片卡已申请!";
				break;
			case ERROR_TELEPHONE_INVALID:
				errorInfo = "请填写手机号不合法!";
				break;
			case ERROR_RECEIVER_INVALID:
				errorInfo = "请填写收货人信息!";
				break;
			case ERROR_DENTIST_NOT_EXIST:
				errorInfo = "医生不存在，请检查!";
				break;
			case ERROR_ADDRESS_INVALID:
				errorInfo = "请填写接收地址!";
				break;
			// Later cases return at once instead of breaking; the result is the same, since only
			// the final return follows the switch.
			case ERROR_CLINIC_NOT_EXIST:
				return "诊所不存在，请检查!";
			case ERROR_WORKCLINIC_NOT_EXIST:
				return "从业诊所不存在，请检查!";
			case ERROR_DENTIST_RELATION_TAG_NAME_DUPLICATE:
				errorInfo = "标签已存在";
				break;
			case ERROR_WORKCLINIC_ALREADY_IN:
				return "诊所已添加";
			// Gives the same text as 400.
			case ERROR_RELATION_DENTISTID_NOT_EXIST:
				return "医生不存在，请检查!";
			case ERROR_RELATION_PATIENT_TEL_INVALID:
				return "该患者手机号有误，请检查!";
			case ERROR_RELATION_NICK_NAME_INVALID:
				return "该患者昵称有误，请检查!";
			case ERROR_RELATION_ALREADY_IN:
				return "该患者已添加";
		}
		// Reached by every break and by every unmatched status.
		return errorInfo;

	}
}
