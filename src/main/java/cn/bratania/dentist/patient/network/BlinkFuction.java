/*
 * Lists nine function constants as a plain enum with no fields or behaviour.
 */
package cn.bratania.dentist.patient.network;

public enum BlinkFuction {
    login,
    logout,
    modRelation,
    open,
    sendMessage,
    modSchedule,
    register,
    share,
    book
}
