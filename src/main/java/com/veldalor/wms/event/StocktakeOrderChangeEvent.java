/*
 * A fieldless event whose meaning lies entirely in its type; it carries no data.
 */
package com.veldalor.wms.event;

public class StocktakeOrderChangeEvent {
}
