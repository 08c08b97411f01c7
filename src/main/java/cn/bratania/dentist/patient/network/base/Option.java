/*
 * Base for query options: each subclass reports its OptionFunc and exposes one typed option value,
 * and the constants name the option keys.
 */
package cn.bratania.dentist.patient.network.base;

public abstract class Option<T> {
	
	public final static String OPTION_ORDERBY = "orderby";
	public final static String OPTION_LIMIT_NUM = "num";
	public final static String OPTION_LIMIT_OFFSET = "offset";
	
	public abstract OptionFunc func();
	
	public abstract T getOption();
	
	public abstract void setOption(T option);
}
