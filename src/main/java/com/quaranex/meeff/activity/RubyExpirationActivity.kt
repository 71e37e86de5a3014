package com.quaranex.meeff.activity

/**
 * The screen of the user's expiring rubies that the shop's menu opens. Its list, layout and the
 * server call that fills it are not in the code, so the screen holds only what its openers need:
 * it can be started and closed like every other screen.
 */
class RubyExpirationActivity : BaseActivity()
