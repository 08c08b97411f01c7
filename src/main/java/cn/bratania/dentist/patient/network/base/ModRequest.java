/*
 * Update request holding the target record's id, a resFields array and a map of new field values;
 * the map object is never reassigned.
 */
package cn.bratania.dentist.patient.network.base;

import java.util.HashMap;
import java.util.Map;

public class ModRequest extends CommonRequest {

    private Long id;
    private String[] resFields;
    private Map<String, Object> fields = new HashMap<String, Object>();

    public void addField(String key, Object value) {
        fields.put(key, value);
    }

    public Map<String, Object> getFields() {
        return fields;
    }

    public Long getId() {
        return id;
    }

    public String[] getResFields() {
        return resFields;
    }

    /**
     * Replaces the contents of the existing map; a null argument makes putAll throw
     * NullPointerException after the map has already been cleared.
     */
    public void setFields(Map<String, Object> fields) {
        this.fields.clear();
        this.fields.putAll(fields);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setResFields(String[] resFields) {
        this.resFields = resFields;
    }

}
