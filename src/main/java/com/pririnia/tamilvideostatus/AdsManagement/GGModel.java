package com.pririnia.tamilvideostatus.AdsManagement;

/**
 * Plain holder filled by Firebase from the "ADMOB" node, whose ids feed the GreedyGame lists. The
 * node has the same three ids as "GOOGLE", so it takes GoogleModel's getter/setter pairs.
 */
public class GGModel extends GoogleModel {
}
