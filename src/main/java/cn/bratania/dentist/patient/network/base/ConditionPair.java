/*
 * One filter clause for a request: a ConditionFunc, a field name and any number of operand values,
 * passed as varargs and kept as the array given.
 */
package cn.bratania.dentist.patient.network.base;

public class ConditionPair {
	private ConditionFunc func;
	private String field;
	private Object[] value;

	public ConditionPair(ConditionFunc func, String field, Object... value) {
		this.func = func;
		this.field = field;
		this.value = value;
	}

	public String getField() {
		return field;
	}

	public ConditionFunc getFunc() {
		return func;
	}

	public Object[] getValue() {
		return value;
	}

	public void setField(String field) {
		this.field = field;
	}

	public void setFunc(ConditionFunc func) {
		this.func = func;
	}

	public void setValue(Object[] value) {
		this.value = value;
	}

}
