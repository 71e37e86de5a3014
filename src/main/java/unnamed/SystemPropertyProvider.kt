package unnamed

class SystemPropertyProvider : PropertyProvider {
    override suspend fun read(): String? {
        val key = SystemProperties.target.key
        return System.getProperty(key)
    }
}
