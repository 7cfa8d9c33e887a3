package listeners

/** The content shown under the wallet's tabs. */
interface TabContentAdapter
