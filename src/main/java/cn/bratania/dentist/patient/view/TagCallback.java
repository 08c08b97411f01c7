/*
 * Declares no methods, so implementing it places no obligations on a class.
 */
package cn.bratania.dentist.patient.view;

public interface TagCallback {
}
