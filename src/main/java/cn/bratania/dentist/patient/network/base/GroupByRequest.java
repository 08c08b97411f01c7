/*
 * Builds a group-by query from filter conditions, the fields to group on and an aggregate function
 * per field. The collections are created on the first add or set, so the getters return null until
 * then.
 */
package cn.bratania.dentist.patient.network.base;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GroupByRequest extends CommonRequest {
	
	private List<ConditionPair> conditions;
	private String[] groupByFields;
	private Map<GroupFunc, String> groupFuncMap;

	public GroupByRequest() {
	}

	public void addCondition(ConditionFunc reps, String field, Object... values) {
		if (conditions == null) {
			conditions = new LinkedList<ConditionPair>();
		}
		ConditionPair pair = new ConditionPair(reps, field, values);
		conditions.add(pair);
	}

	public void addCondition(ConditionPair pair) {
		if (conditions == null) {
			conditions = new LinkedList<ConditionPair>();
		}
		conditions.add(pair);
	}

	/**
	 * Keyed by function, so SUM on a followed by SUM on b keeps only b.
	 */
	public void addGroupFunc(GroupFunc type, String field) {
		if (groupFuncMap == null) {
			groupFuncMap = new HashMap<GroupFunc, String>();
		}
		groupFuncMap.put(type, field);
	}

	public List<ConditionPair> getConditions() {
		return conditions;
	}

	public String[] getGroupByFields() {
		return groupByFields;
	}

	public Map<GroupFunc, String> getGroupFuncMap() {
		return groupFuncMap;
	}

	/**
	 * A null argument counts as an empty list; the entries are copied, so later changes to the
	 * argument do not reach this request.
	 */
	public void setConditions(List<ConditionPair> conditions) {
		if (conditions == null) {
			conditions = new LinkedList<ConditionPair>();
		}
		if (this.conditions == null) {
			this.conditions = new LinkedList<ConditionPair>();
		}
		this.conditions.clear();
		this.conditions.addAll(conditions);
	}

	public void setGroupByFields(String[] groupByFields) {
		this.groupByFields = groupByFields;
	}

	/**
	 * A null argument becomes an empty map, but a non-null map is kept by reference, unlike in
	 * setConditions.
	 */
	public void setGroupFuncMap(Map<GroupFunc, String> groupFuncMap) {
		if (groupFuncMap == null) {
			groupFuncMap = new HashMap<GroupFunc, String>();
		}
		this.groupFuncMap = groupFuncMap;
	}

}
