package listeners

/** The type of a generic row's listener field; the rows never call it. */
interface SwitchListener
