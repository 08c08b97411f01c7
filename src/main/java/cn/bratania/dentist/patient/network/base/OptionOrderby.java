/*
 * Collects sort keys, each mapped to a Boolean flag, in a HashMap exposed as the ORDERBY option; a
 * HashMap keeps no insertion order, so key priority is not recorded.
 */
package cn.bratania.dentist.patient.network.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 排序选项
 * order By aaa ASC or order By aa DESC
 */
public class OptionOrderby extends Option<Map<String,Boolean>> {

    private Map<String,Boolean> orderby = new HashMap<String, Boolean>();

    public void addOption(String key,Boolean flag){
        // Adding a key that is already present replaces its flag.
        orderby.put(key,flag);
    }

    @Override
    public OptionFunc func() {
        return OptionFunc.ORDERBY;
    }

    @Override
    public Map<String, Boolean> getOption() {
        return orderby;
    }

    @Override
    public void setOption(Map<String, Boolean> option) {
        // Replaces rather than merges: earlier keys are dropped before the given entries are
        // copied into this object's own map.
        this.orderby.clear();
        this.orderby.putAll(option);
    }
}
