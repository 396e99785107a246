/*
 * Common base for the screens; it adds nothing of its own to SupportActivity.
 */
package com.jalvivan.readingfamous.base;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {
}
