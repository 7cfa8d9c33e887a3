package managers

/** The customer's session; the menu screen only has it injected. */
class SessionManager
