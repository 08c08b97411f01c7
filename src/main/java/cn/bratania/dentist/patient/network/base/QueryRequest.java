/*
 * Describes a query as a list of condition pairs plus optional order-by, limit and selected-field
 * settings, all carried on a CommonRequest. The orderby, limits and fields stay null until set,
 * while the conditions list always exists.
 */
package cn.bratania.dentist.patient.network.base;

import java.util.LinkedList;
import java.util.List;

public class QueryRequest extends CommonRequest{

    /**
     * Created once and never replaced, so getConditions hands out this live list and changes made
     * through it show up in the request.
     */
    private List<ConditionPair> conditions = new LinkedList<ConditionPair>();

    private OptionOrderby optionOrderby;

    private OptionLimit limits;

    private String[] fields;

    public List<ConditionPair> getConditions() {
        return conditions;
    }

    public void setConditions(List<ConditionPair> conditions) {
        // Copies the given entries into the owned list instead of keeping the caller's list, so
        // later changes to that list don't affect the request.
        this.conditions.clear();
        this.conditions.addAll(conditions);
    }

    public String[] getFields() {
        return fields;
    }

    public void setFields(String[] fields) {
        // The array is stored as given, without copying.
        this.fields = fields;
    }

    public OptionOrderby getOptionOrderby() {
        return optionOrderby;
    }

    public void setOptionOrderby(OptionOrderby optionOrderby) {
        this.optionOrderby = optionOrderby;
    }

    public OptionLimit getLimits() {
        return limits;
    }

    public void setLimits(OptionLimit limits) {
        this.limits = limits;
    }


    public void addCondition(ConditionPair conditionPair){
        conditions.add(conditionPair);
    }
}
