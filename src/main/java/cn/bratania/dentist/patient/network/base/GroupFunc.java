/*
 * Aggregate functions that a GroupByRequest can apply to a field.
 */
package cn.bratania.dentist.patient.network.base;

public enum GroupFunc {
	MAX, MIN, COUNT, SUM
}
