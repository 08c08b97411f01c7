/*
 * Lists eleven action constants in three groups, with no fields or behaviour.
 */
package cn.bratania.dentist.patient.network;

public enum BlinkAction {
    login,
    logout,
    click,
    open,

    register,
    qrcode,
    invite,

    profile,
    add,
    mod,
    cancel
}
