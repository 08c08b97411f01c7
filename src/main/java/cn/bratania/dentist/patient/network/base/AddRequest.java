/*
 * Holds the field values of an add request in one map that is created with the object and never
 * reassigned.
 */
package cn.bratania.dentist.patient.network.base;

import java.util.HashMap;
import java.util.Map;

public class AddRequest extends CommonRequest {

    private Map<String, Object> fields = new HashMap<>();

    public AddRequest() {
    }

    public void addField(String key, Object value) {
        fields.put(key, value);
    }

    public void addObject(Object object) {
    }

    public Map<String, Object> getFields() {
        return fields;
    }

    public void setFields(Map<String, Object> fields) {
        // Copies the entries into that map, so later edits to the argument do not reach the
        // request.
        this.fields.clear();
        this.fields.putAll(fields);
    }
}
