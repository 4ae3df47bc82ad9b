/*
 * Three fixed constants whose declaration order gives them ordinals 0, 1 and 2.
 */
package app.area;

/**
 * The sales area that selects the server set.
 */
public enum Region {
   WORLD_WIDE,
   ZH_RCN,
   EAI
}
