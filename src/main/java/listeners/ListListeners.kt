package listeners

/** Told about a nested list's section; held by its row. */
interface SectionListener

/** Told about a nested list's items; held by its row. */
interface ItemListener
