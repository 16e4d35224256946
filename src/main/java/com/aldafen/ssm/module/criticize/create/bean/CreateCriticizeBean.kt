/*
 * Declares an empty class that holds no fields and has no members.
 */
package com.aldafen.ssm.module.criticize.create.bean

class CreateCriticizeBean
