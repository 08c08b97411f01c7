package cn.bratania.dentist.patient.constant;

/**
 * valueOf and name() use these exact lowercase camel-case spellings, so strings matched against
 * these constants must be spelled the same way.
 */
public enum ModelName {

	bindingQrcode, // 绑定的二维码
	book, // 预约表
	bookService, // 预约的服务类型
	clinic, // 诊所信息
	dentist, // 牙医信息
	dentistInvite, // 牙医邀请二维码
	dentistOperator, // 牙医经手人员
	dentistScheduleOffset, // 牙医自定义的排班
	dentistScoreFeed, // 牙医的评价等级关联表
	patientRemark, // 用户的会话备注表
	relation, // 患者与诊所关联表
	schedule, // 预约时间
	section, // 科室信息
	smsHistory, // 发送的短信历史
	wechatQrcode, // 微信用户与二维码扫描结果
	workClinic, // 牙医与诊所的关联表（多对多）
	captcha, // 验证码
	user,
	qiniu, // 七牛信息
	workingLife, // 从医经历
	graduate, // 毕业院校
	academic, // 学术团体
	special, // 专业背景
	aptitude, // 行业资格
	businessCard, // 技术资格及证书
	dentistRelationTag, // 牙医会话标签
	dentistRelationTagMapping, // 牙医与标签关联表
	bookTag, // 就诊会话标签
	province,	//省
	city,		//地级市
	area		//区县

}
