/*
 * Selectable entry with an integer id and a label read from the JSON key "area".
 */
package cn.bratania.dentist.patient.bean;

import com.google.gson.annotations.SerializedName;

public class CancelCase {
    @SerializedName("id")
    public int id;
    @SerializedName("area")
    public String name;
    /**
     * Has no SerializedName, so Gson maps it by its field name; it starts false.
     */
    public boolean hasChecked = false;

    public CancelCase() {
    }

    public CancelCase(int id, String name) {
        this.id = id;
        this.name = name;
    }


}
