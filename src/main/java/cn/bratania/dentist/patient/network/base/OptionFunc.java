package cn.bratania.dentist.patient.network.base;

public enum OptionFunc {
	LIMIT, //上限
	ORDERBY, //排序
}
