package com.dormerio.edifierconnect.database;

/**
 * A saved EQ entry of the S3000 custom EQ list. The list only counts entries; it reads no field.
 */
public class S3000EqBean {
}
