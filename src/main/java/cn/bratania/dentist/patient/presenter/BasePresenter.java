package cn.bratania.dentist.patient.presenter;

/**
 * basePresenter, do nothing, just like template.
 *
 */
public abstract class BasePresenter {
}
