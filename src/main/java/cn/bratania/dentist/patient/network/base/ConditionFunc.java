package cn.bratania.dentist.patient.network.base;

public enum ConditionFunc {
	BETWEEN,
	EQ, // 相等
	GT, // 大于
	GE, // 大于等于
	LT, // 小于
	LE, // 小于等于
	NE, // 不等于
	IF, // IF
	AND, // AND
	ANDNE, // 位移与
	IN, // IN
}
