/*
 * LIMIT option whose value is an Integer array; getLimit/setLimit and getOption/setOption share
 * one field.
 */
package cn.bratania.dentist.patient.network.base;

public class OptionLimit extends Option<Integer[]> {

	private final static int DEFAULT_LIMIT = 1000;
	/**
	 * Holds one element, 1000, until a caller sets another array.
	 */
	private Integer[] limit = new Integer[]{DEFAULT_LIMIT};

	@Override
	public OptionFunc func() {
		return OptionFunc.LIMIT;
	}

	public Integer[] getLimit() {
		return limit;
	}

	@Override
	public Integer[] getOption() {
		return limit;
	}

	public void setLimit(Integer[] limit) {
		this.limit = limit;
	}

	@Override
	public void setOption(Integer[] option) {
		this.limit = option;
	}

}
