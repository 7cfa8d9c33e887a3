package callbacks

/** A tap on an item of a loyalty section (prize items, products carousel). */
interface ItemListener

/** A tap on a tab of the loyalty products carousel. */
interface TabClickListener

/** A selection at either end of the loyalty products carousel. */
interface SelectionListener
