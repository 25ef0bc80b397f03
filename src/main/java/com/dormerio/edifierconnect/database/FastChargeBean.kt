/*
 * Mutable record of one port's fast-charge readings; every field, including numeric ones such as
 * current, voltage and energy, is a nullable String that starts as null.
 */
package com.dormerio.edifierconnect.database

class FastChargeBean {

    var port_number: String? = null

    var charge_duration: String? = null

    var protocol: String? = null

    var average_current: String? = null

    var timestamp: String? = null

    var port_status: String? = null

    var exception: String? = null

    var charge_times: String? = null

    var average_voltage: String? = null

    var raw_data: String? = null

    var charge_energy: String? = null
}
