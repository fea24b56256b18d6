package com.mojang.blaze3d.pipeline;

/**
 * Stand-in for Blaze3D's RenderPipeline: a name only, since nothing is rendered.
 */
public record RenderPipeline(String location) {
}
