package state

/** The result screen's favourite use case: callback is the repository, MultiCallback(7, dao). */
class StateHolder(@JvmField val callback: Any)
