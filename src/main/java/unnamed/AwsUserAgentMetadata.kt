package unnamed

/**
 * Structured user agent components
 */
data class AwsUserAgentMetadata(
    val sdkMetadata: SdkInfo,
    val apiMetadata: ApiMetadata2,
    val osMetadata: OsKey,
    val languageMetadata: LanguageVersionInfo,
    val execEnvMetadata: ExecEnvId?,
    val frameworkMetadata: FrameworkInfo?,
    val appId: String?,
    val customMetadata: CustomUserAgentInfo,
)
