package cn.bratania.dentist.patient.network.base;

import java.io.Serializable;

/**
 * Base of the add, del, mod, query and group-by requests that are written as JSON.
 */
public class CommonRequest implements Serializable {
}
