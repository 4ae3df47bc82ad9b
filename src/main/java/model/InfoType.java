/*
 * Three values declared in this order, which gives them ordinal() values 0 to 2.
 */
package model;

/**
 * The screen InformationActivity opens with (extra "KEY_INFO_TYPE").
 */
public enum InfoType {
   INFO_INFORMATION,
   INFO_LICENSE,
   INFO_ANALYTICS
}
