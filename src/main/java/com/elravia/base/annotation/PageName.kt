package com.elravia.base.annotation

/** The page's name as reports and page tracking show it. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageName(val value: String)
