/*
 * Holds one global Application that must be set before anything reads it.
 */
package com.example.module_base

import android.app.Application

object BaseConstant {
    lateinit var application: Application
}
