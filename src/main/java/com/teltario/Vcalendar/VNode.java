/*
 * Holds one named node, its property node list and a parse status that starts at 1.
 */
package com.teltario.Vcalendar;

import java.util.ArrayList;
import java.util.List;

public class VNode 
{
	public String VName;
	public List<PropertyNode> propList = new ArrayList<PropertyNode>();
	public int parseStatus = 1;
}
