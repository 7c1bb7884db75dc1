/*
 * Singleton ProfilesResponse case that carries no data and also implements NoOp.
 */
package com.ralletix.model.business

object ProfileDetailsNoOp : ProfilesResponse(), NoOp
