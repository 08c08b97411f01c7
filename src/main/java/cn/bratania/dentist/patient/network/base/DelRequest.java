/*
 * Delete request that names one record by its Long id and carries a resFields array; both stay
 * null until their setters run.
 */
package cn.bratania.dentist.patient.network.base;

public class DelRequest extends CommonRequest{
	
	private Long id;
	private String [] resFields;
	public DelRequest(){}
	public Long getId() {
		return id;
	}
	public String[] getResFields() {
		return resFields;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setResFields(String[] resFields) {
		this.resFields = resFields;
	}

}
