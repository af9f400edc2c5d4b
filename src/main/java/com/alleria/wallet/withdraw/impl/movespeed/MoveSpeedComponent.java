package com.alleria.wallet.withdraw.impl.movespeed;

// The generated component is cast to this type when MoveSpeedFragment is injected.
public interface MoveSpeedComponent {}
