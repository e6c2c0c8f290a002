package com.torrelix.picohero;

/**
 * Controlador de animação que gerencia duas propriedades numéricas simultaneamente.
 * Anima independentemente os valores X e Y usando Tweens sincronizados.
 */
public class DualTweener {
    /** Tween para o eixo X */
    private Tween axisX;
    
    /** Tween para o eixo Y */
    private Tween axisY;
    
    /**
     * Inicializa o controlador com valores iniciais para X e Y.
     * 
     * @param startX Valor inicial de X
     * @param startY Valor inicial de Y
     */
    public DualTweener(float startX, float startY) {
        this.axisX = new Tween(startX);
        this.axisY = new Tween(startY);
    }
    
    /**
     * Atualiza ambas as propriedades animadas para o próximo quadro.
     */
    public void update() {
        axisX.update();
        axisY.update();
    }
    
    /**
     * Obtém o valor atual de X.
     * 
     * @return Valor atual do eixo X
     */
    public float getX() {
        return axisX.getValue();
    }
    
    /**
     * Obtém o valor atual de Y.
     * 
     * @return Valor atual do eixo Y
     */
    public float getY() {
        return axisY.getValue();
    }
    
    /**
     * Inicia uma animação sincronizada para ambos os eixos.
     * X e Y animam simultaneamente com a mesma duração e easing.
     * 
     * @param targetX Valor alvo para X
     * @param targetY Valor alvo para Y
     * @param duration Duração da animação
     * @param easingType Tipo de curva de animação
     */
    public void animateTo(float targetX, float targetY, int duration, Tween.Easing easingType) {
        // Each axis restarts from its current value, so calling this mid-animation continues
        // smoothly instead of jumping back.
        axisX.start(axisX.getValue(), targetX, duration, easingType);
        axisY.start(axisY.getValue(), targetY, duration, easingType);
    }
}
