/*
 * Wraps a lazily built Baidu LocationClient for single-fix location requests with address lookup,
 * keeping one current listener that setListener swaps and stopLocation detaches.
 */
package com.example.module_base

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

class GaoDeHelper {

    private var listener: BDAbstractLocationListener? = null

    /**
     * Created on first use by any method here, using the application context from BaseConstant.
     */
    private val mLocationClient: LocationClient by lazy {

        LocationClient(BaseConstant.application).apply {
            locOption = LocationClientOption().apply {
                coorType = "bd09ll"
                isOnceLocation = true
                setIsNeedAddress(true)
            }
        }
    }

    fun setListener(listener: BDAbstractLocationListener) {
        // Dropping the previous listener first keeps repeated calls from leaving several listeners
        // receiving results.
        mLocationClient.unRegisterLocationListener(this.listener)
        this.listener = listener
        mLocationClient.registerLocationListener(listener)
    }

    fun startLocation() {
        mLocationClient.start()
    }

    fun stopLocation() {
        mLocationClient.apply {
            stop()
            // The field still holds this listener afterwards, so a later setListener unregisters
            // it again.
            unRegisterLocationListener(listener)
        }
    }
}
