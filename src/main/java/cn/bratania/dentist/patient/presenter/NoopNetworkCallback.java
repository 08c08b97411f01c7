/*
 * Meets the network callback contract but discards every outcome, and the view passed to the
 * constructor is never stored or called.
 */
package cn.bratania.dentist.patient.presenter;

import cn.bratania.dentist.patient.network.ErrorInfo;
import cn.bratania.dentist.patient.network.NetworkCallBack;
import cn.bratania.dentist.patient.view.TagCallback;

/**
 * Network callback that ignores all results.
 *
 */
public final class NoopNetworkCallback implements NetworkCallBack {

    public NoopNetworkCallback(TagCallback view) {
    }

    @Override
    public final void error(String tag, ErrorInfo error) {

    }

    @Override
    public final void success(String tag, Object result) {

    }
}
