// Stand-in for vivo push (com.vivo.push): a pass-through message.
package com.vivo.push.model;

public class UnvarnishedMessage {}
