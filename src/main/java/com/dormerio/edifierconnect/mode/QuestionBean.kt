package com.dormerio.edifierconnect.mode

/**
 * One FAQ entry: the question and its answer.
 */
data class QuestionBean(
    var title: String,
    var content: String
)
