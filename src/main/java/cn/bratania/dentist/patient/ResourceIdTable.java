/*
 * Holds a public static array of eleven integer identifiers, in fixed order, for other code to
 * read.
 */
package cn.bratania.dentist.patient;

public final class ResourceIdTable {

	public static final int[] resourceIds = {
			2130771968,
			2130771969,
			2130771970,
			2130771971,
			2130771972,
			2130771973,
			2130771974,
			2130771975,
			2130771976,
			2130771977,
			2130771978,
	};
}
