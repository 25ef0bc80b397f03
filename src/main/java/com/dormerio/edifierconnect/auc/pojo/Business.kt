/*
 * Serializable class with no fields, so it carries no data itself.
 */
package com.dormerio.edifierconnect.auc.pojo

import java.io.Serializable

class Business : Serializable
