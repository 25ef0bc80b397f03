/*
 * Serializable record of one sport trace: ids, type, image, start and end times, durations, steps,
 * distance, calories, paces and the sources of step and distance data. Every property is a var, so
 * a record can be built empty and then filled in.
 */
package com.dormerio.edifierconnect.sports.bean

import java.io.Serializable

/**
 * 运动的bean
 */
data class SportTraceRecordBean(
    var id: Int,
    var sid: Long,
    var tid: Long,
    var trid: Long,
    var type: Int,
    var image: String,
    var start_time: Long,
    var end_time: Long,
    var duration: Long,
    var step_count: Int,
    var distance: Long,
    var calorie_count: Long,
    var average_pace: Int,
    var slowest_pace: Int,
    var fastest_pace: Int,
    var create_time: String,
    var step_source:Int,
    var distance_source:Int,
    var active_duration :Long?//活动时长
) : Serializable {
    /**
     * Builds the empty record: numbers become 0, strings become empty, both source fields become
     * 1, and active_duration becomes 0 rather than null.
     */
    constructor() : this(0,0,0,0,0,
        "",0,0,0,0,0,
        0,0,0,0,
        "",1,1,0)

    /**
     * Lists every property in declaration order, and wraps only image and create_time in single
     * quotes.
     */
    override fun toString(): String {
        return "SportTraceRecordBean(id=$id, sid=$sid, tid=$tid, trid=$trid, type=$type, image='$image', " +
                "start_time=$start_time, end_time=$end_time, duration=$duration, step_count=$step_count, " +
                "distance=$distance, calorie_count=$calorie_count, average_pace=$average_pace, " +
                "slowest_pace=$slowest_pace, fastest_pace=$fastest_pace, create_time='$create_time', " +
                "step_source=$step_source, distance_source=$distance_source, active_duration=$active_duration)"
    }
}
