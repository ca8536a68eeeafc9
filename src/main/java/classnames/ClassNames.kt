package classnames

/** True when [cls] has the simple name [name]. */
fun nameMatches(cls: Class<*>, name: String): Boolean = cls.simpleName == name
