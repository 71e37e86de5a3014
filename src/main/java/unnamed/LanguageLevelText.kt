package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.LanguageData
import com.quaranex.meeff.model.LanguageLevel

/** A language's level (1 to 5) in words, as LanguageLevel names it. */
val LanguageData.levelString: String
    get() = LanguageLevel(code, level).getLevelString(GlobalApplication.instance)
